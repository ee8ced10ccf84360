// Stand-in for Minecraft's ResourceManager: the files under assets/ (client) or data/ (server) of every class-path entry,
// directories and jars alike, addressed as namespace:path.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /**
     * Fixed managers over the class path, where Minecraft builds its managers from the loaded
     * packs instead.
     */
    public static final ResourceManager CLIENT = new ResourceManager("assets"), SERVER = new ResourceManager("data");
    private final String root;

    public ResourceManager(String root) { this.root = root; }

    public Optional<Resource> getResource(ResourceLocation id) {
        URL url = ResourceManager.class.getClassLoader().getResource(root + "/" + id.getNamespace() + "/" + id.getPath());
        return url == null ? Optional.empty() : Optional.of(new Resource(url));
    }

    // Every file of every namespace under <root>/<ns>/<directory>/, in id order; the first class-path entry wins
    public Map<ResourceLocation, Resource> listResources(String directory, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(root))) {
                for (Path nsDir : list(rootPath(url.toURI()))) {
                    String ns = nsDir.getFileName().toString().replace("/", "");
                    Path dir = directory.isEmpty() ? nsDir : nsDir.resolve(directory);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.filter(Files::isRegularFile).forEach(f -> {
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ns, nsDir.relativize(f).toString().replace('\\', '/'));
                            if (filter.test(id)) found.putIfAbsent(id, new Resource(toUrl(f)));
                        });
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Reading " + root + "/" + directory + " from the class path", e);
        }
        return new LinkedHashMap<>(found);
    }

    private static Path rootPath(URI uri) throws IOException {
        if (!uri.getScheme().equals("jar")) return Paths.get(uri);
        try {
            FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException ignored) {
        }
        return Paths.get(uri);
    }

    private static URL toUrl(Path p) {
        try {
            return p.toUri().toURL();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Iterable<Path> list(Path dir) {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(Files::isDirectory).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
