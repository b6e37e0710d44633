// Stand-in for the game's ISelectionContext (stubs/).
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
    static ISelectionContext dummy() { return new ISelectionContext() {}; }
}
