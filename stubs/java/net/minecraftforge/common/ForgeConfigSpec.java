/*
 * Builder collects each value's path, default and pending comment, build() points every value back
 * at the new spec, and load(Path), which the loader calls with a file path, fills the spec's
 * config so that ConfigValue.get() can read it.
 */
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Forge's {@code ForgeConfigSpec}: the values a mod defines, read from a TOML file.
 * Loading writes a missing file with defaults and comments, and resets a value of the wrong type or
 * out of range to its default; reading a value before its config is loaded is an error, as in Forge.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) {
        boolean changed = !Files.exists(file);
        CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance())
                .preserveInsertionOrder().build();
        loaded.load();
        for (ConfigValue<?> value : values) {
            if (!value.accepts(loaded.get(value.path))) {
                // Any value that fails accepts, even an int just past its range, is replaced by
                // the default here; Forge instead clamps an out-of-range number to the nearer
                // bound.
                loaded.set(value.path, value.defaultValue);
                changed = true;
            }
            loaded.setComment(value.path, value.comment);
        }
        if (changed) {
            loaded.save();
        }
        config = loaded;
    }

    /** Stand-in for {@code ForgeConfigSpec.Builder}. */
    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String name) {
            currentPath.add(name);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue, comment));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, comment, min, max));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            // A comment belongs to the one value defined after it.
            comment = "";
            return value;
        }
    }

    /** Stand-in for {@code ForgeConfigSpec.ConfigValue}. */
    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return spec.config.get(path);
        }

        boolean accepts(Object value) {
            return defaultValue.getClass().isInstance(value);
        }
    }

    /** Stand-in for {@code ForgeConfigSpec.BooleanValue}. */
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    /** Stand-in for {@code ForgeConfigSpec.IntValue}. */
    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean accepts(Object value) {
            return super.accepts(value) && (Integer) value >= min && (Integer) value <= max;
        }
    }
}
