/*
 * Keeps a roster's fixed id, name and active flag, along with a set of players that only addMember
 * grows.
 */
package app.roster;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Roster {

    private final String name;
    private final int id;
    private final boolean active;
    private final Set members;

    public Roster(int id, String name, boolean active) {
        this.id = id;
        this.name = name;
        this.active = active;
        this.members = new HashSet<>();
    }

    public Set getMembers() {
        // This is a live read-only view, so later additions show through it, but callers cannot
        // change the set.
        return Collections.unmodifiableSet(members);
    }

    public boolean addMember(Player p) {
        // Returns false and changes nothing when an equal player is already present.
        return members.add(p);
    }

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }

    public boolean isActive() {
        return this.active;
    }
}
