/*
 * Checks that Roster keeps equal players once, Player equality going by name, and that getMembers
 * returns a view that follows later additions and refuses writes.
 */
package app.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;

public class RosterTest {
    private final Roster roster = new Roster(1, "First team", true);

    @Test
    public void equalPlayerIsKeptOnce() {
        assertTrue(roster.addMember(new Player("Ada")));
        assertFalse(roster.addMember(new Player("Ada")));
        assertEquals(1, roster.getMembers().size());
    }

    @Test
    public void membersViewShowsLaterAdditionsAndRefusesWrites() {
        // Fetched before Grace is added, to show the set follows later changes rather than being a
        // snapshot.
        Set members = roster.getMembers();
        roster.addMember(new Player("Grace"));
        assertTrue(members.contains(new Player("Grace")));
        assertThrows(UnsupportedOperationException.class, () -> members.add(new Player("Alan")));
    }
}
