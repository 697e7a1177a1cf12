package app.roster;

import java.util.Objects;

/**
 * A roster member; two players with the same name are equal.
 */
public class Player {

    private final String name;

    public Player(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Player && Objects.equals(name, ((Player) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
