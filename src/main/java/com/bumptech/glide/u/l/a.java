package com.bumptech.glide.u.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Provides methods to create and get instances of {@link d.g.j.d_2} that reset their items. */
public final class a {
    /**
     * Shared no-op resetter. c() casts it to any item type, which is sound only because it never
     * touches its argument.
     */
    private static final g_2<Object> a =
            new g_2<Object>() {
                @Override
                public void a(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Pools of f_2 items get the no-op resetter, so only the flag toggling in e_2 applies to them.
     */
    private static <T extends f_2> d.g.j.d_2<T> a(d.g.j.d_2<T> pool, d_2<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> d.g.j.d_2<T> b(
            d.g.j.d_2<T> pool, d_2<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> g_2<T> c() {
        return (g_2<T>) a;
    }

    /**
     * Creates a new bounded {@link d.g.j.d_2} for {@link f_2} objects by wrapping a {@link
     * d.g.j.f_2}.
     *
     * @param size The bound of the pool.
     * @param factory The factory.
     * @param <T> The type of the item in the pool.
     */
    public static <T extends f_2> d.g.j.d_2<T> d(int size, d_2<T> factory) {
        return a(new d.g.j.f_2<T>(size), factory);
    }

    /**
     * Creates a new list pool of size 20 that clears lists when they are returned to the pool.
     *
     * @param <T> The type of object to store in the list.
     */
    public static <T> d.g.j.d_2<List<T>> e() {
        return f(/*maxPoolSize=*/ 20);
    }

    /**
     * Creates a new list pool of the given size that clears lists when they are returned to the
     * pool.
     *
     * @param <T> The type of object to store in the list.
     */
    public static <T> d.g.j.d_2<List<T>> f(int size) {
        // Lists are cleared on release, so a list taken from this pool is always empty, whether it
        // is new or reused.
        return b(
                new d.g.j.f_2<List<T>>(size),
                new d_2<List<T>>() {
                    @Override
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                },
                new g_2<List<T>>() {
                    @Override
                    public void a(List<T> object) {
                        object.clear();
                    }
                });
    }

    /** Interface for resetting an item before it is returned to a pool. */
    public interface g_2<T> {
        void a(T object);
    }

    /** Interface for creating a new item for a pool. */
    public interface d_2<T> {
        T a();
    }

    /**
     * Wraps pool c. b() falls back to factory a when c.b() yields null. a(T) resets an item before
     * handing it to c.
     */
    private static final class e_2<T> implements d.g.j.d_2<T> {
        private final d_2<T> a;
        private final g_2<T> b;
        private final d.g.j.d_2<T> c;

        e_2(
                d.g.j.d_2<T> pool, d_2<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public boolean a(T instance) {
            // The flag is set with true before the reset and hand-off. b() sets it to false on
            // every item it returns, new or reused.
            if (instance instanceof f_2) {
                ((f_2) instance).d().b(true);
            }
            b.a(instance);
            // The reset has already run even when c refuses the item and this returns false.
            return c.a(instance);
        }

        @Override
        public T b() {
            T result = c.b();
            if (result == null) {
                result = a.a();
                // The message string is only built when verbose logging is enabled for the
                // "FactoryPools" tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof f_2) {
                ((f_2) result).d().b(false);
            }
            return result;
        }
    }

    /** An interface that allows checking the correctness of pooled objects. */
    public interface f_2 {
        c d();
    }
}
