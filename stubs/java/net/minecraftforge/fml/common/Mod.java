package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

/**
 * Stand-in for FML's {@code Mod}: marks a mod's main class, constructed by the loader.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The mod id, as in {@code mods.toml}. */
    String value();

    /** Marks a class whose static listeners the loader registers on the bus it names. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /**
         * Required here; Forge defaults it to an empty id.
         */
        String modid();

        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
