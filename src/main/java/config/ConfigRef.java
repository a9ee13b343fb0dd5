package config;

/** The configuration a lookup host runs with. */
public interface ConfigRef {
}
