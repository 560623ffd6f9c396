// Stand-in for Fabric Loader: has the real Mixin apply the configs fabric.mod.json lists while classes load, calls
// the entrypoints of a side, then runs the game: Launch <server|client> <main class>.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launch extends ClassLoader {
    static IMixinTransformer transformer;
    static IConsumer<Phase> phase;
    public final List<Object> entrypoints = new ArrayList<>();

    Launch() {
        super(Launch.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        start(args[0]).loadClass(args[1]).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static synchronized Launch start(String side) throws Exception {
        JsonObject mod = new JsonParser().parse(new InputStreamReader(resource("fabric.mod.json"))).getAsJsonObject();
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setOption(Option.DEBUG_VERBOSE, true);
            // Each mixins entry is read as a plain string; Fabric Loader also accepts objects
            // naming a config and an environment.
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            phase.accept(Phase.DEFAULT);
        }
        // A new loader is made per call, so game and mod classes and their static state load anew
        // each time; Fabric Loader loads them once per run.
        Launch loader = new Launch();
        // Only main and client entrypoints run here; Fabric Loader also runs server entrypoints on
        // a dedicated server.
        for (String kind : side.equals("client") ? List.of("main", "client") : List.of("main")) {
            // Each entry must name a class with a public no-argument constructor; Fabric Loader
            // also accepts objects with an adapter and a value.
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = loader.loadClass(name.getAsString()).getConstructor().newInstance();
                loader.entrypoints.add(entrypoint);
                if (kind.equals("main")) {
                    ((ModInitializer) entrypoint).onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
        return loader;
    }

    static InputStream resource(String path) {
        return Launch.class.getClassLoader().getResourceAsStream(path);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
            return loaded;
        }
        if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|io\\.github|ladysnake|com\\.altetro)\\..*")) {
            return super.loadClass(name, resolve);
        }
        try (InputStream in = resource(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** The Mixin service, found through META-INF/services; Mixin hands it the transformer and the phase. */
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        static final Map<IPropertyKey, Object> properties = new HashMap<>();

        record Key(String name) implements IPropertyKey { }

        public String getName() { return "Launch"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return resource(name); }
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) {
                transformer = factory.createTransformer();
            }
            super.offer(internal);
        }

        public void wire(Phase initial, IConsumer<Phase> phaseConsumer) {
            super.wire(initial, phaseConsumer);
            phase = phaseConsumer;
        }

        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(resource(name.replace('.', '/') + ".class")).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
    }
}
