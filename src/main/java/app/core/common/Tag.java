/*
 * Holds one immutable name string, which Labels shows for a Tag.
 */
package app.core.common;

public class Tag {
	public final String name;

	public Tag(String name) {
		this.name = name;
	}
}
