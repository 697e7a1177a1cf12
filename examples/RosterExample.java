// Example: builds a roster, adds players (one of them twice) and prints the members.

import app.roster.Player;
import app.roster.Roster;

public class RosterExample {
	public static void main(String[] args) {
		Roster roster = new Roster(1, "First team", true);
		roster.addMember(new Player("Ada"));
		roster.addMember(new Player("Grace"));
		System.out.println("Ada added again: " + roster.addMember(new Player("Ada")));
		System.out.println(roster.getName() + ": " + roster.getMembers());
	}
}
