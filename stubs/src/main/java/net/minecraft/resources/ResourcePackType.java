// Stand-in for the game's ResourcePackType (stubs/).
package net.minecraft.resources;

public enum ResourcePackType {
    CLIENT_RESOURCES("assets"), SERVER_DATA("data");

    private final String directoryName;

    ResourcePackType(String directoryName) { this.directoryName = directoryName; }

    public String getDirectoryName() { return directoryName; }
}
