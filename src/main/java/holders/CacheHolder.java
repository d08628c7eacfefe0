/*
 * Supplies a single SimpleCache, built with argument 1, through a static instance. getCache
 * returns it and throws NullPointerException if that field has been set to null.
 */
package holders;

import java.util.Objects;

import cache.SimpleCache;

public class CacheHolder {
    public static CacheHolder instance = new CacheHolder();
    public SimpleCache cache = new SimpleCache(1);

    public static SimpleCache getCache(Class<?> targetClass) {
        SimpleCache cache = instance.cache;
        Objects.requireNonNull(cache);
        return cache;
    }
}
