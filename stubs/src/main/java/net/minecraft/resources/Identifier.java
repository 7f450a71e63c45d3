// Stand-in for Minecraft.
package net.minecraft.resources;

/** namespace:path. */
public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    /** "ns:path", or "path" in minecraft. */
    public static Identifier parse(String s) {
        // Unlike Minecraft, no characters are validated, so invalid namespaces or paths pass.
        int i = s.indexOf(':');
        return i < 0 ? withDefaultNamespace(s) : new Identifier(s.substring(0, i), s.substring(i + 1));
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
}
