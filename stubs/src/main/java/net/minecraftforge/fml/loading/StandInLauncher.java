// Stand-in for the Forge mod loader and the game that hosts the mod (neither is served by a
// registry): it constructs the @Mod class, registers the mod's client-side mod-bus subscribers,
// posts the loading events, then runs a server level with a player and one of each entity type.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class StandInLauncher {
    private static String loaded;

    /** Loads the mod once per JVM, as the game does at start, on the client side. */
    public static synchronized void load(String modClassName) throws Exception {
        if (modClassName.equals(loaded)) return;
        if (loaded != null) throw new IllegalStateException("Already loaded " + loaded);
        loaded = modClassName;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = Class.forName(modClassName);
        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : subscribers(modClass)) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // Only MOD-bus subscribers that list the client are registered; FORGE-bus subscribers
            // are skipped, whereas Forge's loader also registers those on the game's event bus.
            if (info.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(info.value()).contains(Dist.CLIENT)) bus.register(subscriber);
        }
        // RegisterEvent goes out for these five registries only, with blocks before items; Forge
        // posts it for every registry.
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.PARTICLE_TYPES)) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new SpawnPlacementRegisterEvent());
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        bus.post(new RegisterParticleProvidersEvent());
    }

    /** The @Mod.EventBusSubscriber classes in the mod's jar or classes folder. */
    private static List<Class<?>> subscribers(Class<?> modClass) throws Exception {
        URL location = modClass.getProtectionDomain().getCodeSource().getLocation();
        Path root = Path.of(location.toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                Collections.list(jar.entries()).forEach(e -> names.add(e.getName()));
            }
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class")) continue;
            Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader());
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) found.add(type);
        }
        return found;
    }

    /** Spawns one of each registered entity type beside a player, runs 20 ticks and prints what came of it. */
    public static void main(String[] args) throws Exception {
        load(args[0]);
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        level.m_7967_(player);
        int x = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            Entity entity = type.m_20615_(level);
            entity.m_6034_(x += 4, 64, 4);
            if (entity instanceof Mob mob) mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
            level.m_7967_(entity);
        }
        for (int tick = 0; tick < 20; tick++) level.tick();
        for (Entity entity : level.entities()) {
            if (entity == player) continue;
            System.out.printf("%s at %s health %.1f saved %s%n", ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()), entity.m_20182_(),
                ((LivingEntity) entity).m_21223_(), entity.m_20240_(new CompoundTag()));
        }
        EntityRenderers.f_174031_.forEach((type, provider) -> System.out.printf("renderer %s: %s%n", ForgeRegistries.ENTITY_TYPES.getKey(type),
            ((EntityRendererProvider<?>) provider).m_174009_(new EntityRendererProvider.Context()).getClass().getSimpleName()));
        Minecraft.m_91087_().f_91061_.providers.forEach((type, provider) -> System.out.printf("particle provider %s: %s%n",
            ForgeRegistries.PARTICLE_TYPES.getKey(type), provider.getClass().getName()));
    }
}
