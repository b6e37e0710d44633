// Stand-in for the game's Team (stubs/).
package net.minecraft.scoreboard;

public abstract class Team {
    public enum CollisionRule { ALWAYS, NEVER, PUSH_OTHER_TEAMS, PUSH_OWN_TEAM }

    /** getCollisionRule */
    public abstract CollisionRule func_186681_k();
}
