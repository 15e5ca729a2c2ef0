package com.lanlatro.smart_tasbeeh;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that starts every test like a fresh app process:
 * 1. installs the manifest's ContentProviders before Application.onCreate() (androidx.startup InitializationProvider
 *    -> ProcessLifecycleInitializer, PicassoProvider); plain RobolectricTestRunner leaves
 *    AndroidTestEnvironment.installContentProviders=false.
 * 2. Robolectric reuses one sandbox class loader for many tests (statics survive) but creates a new Application per
 *    test, so the process-wide singletons of androidx.startup / lifecycle-process are reset here; otherwise they stay
 *    bound to the first test's Application (and ProcessLifecycleOwner keeps stale counters and never reaches STARTED).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        resetProcessSingletons(sandbox.getRobolectricClassLoader());
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void resetProcessSingletons(ClassLoader cl) throws ReflectiveOperationException {
        Class<?> appInitializer = load(cl, "androidx.startup.AppInitializer");
        if (appInitializer != null) field(appInitializer, "sInstance").set(null, null);

        Class<?> dispatcher = load(cl, "androidx.lifecycle.LifecycleDispatcher");
        if (dispatcher != null) ((AtomicBoolean) field(dispatcher, "initialized", "sInitialized").get(null)).set(false);

        Class<?> plo = load(cl, "androidx.lifecycle.ProcessLifecycleOwner");
        if (plo != null) {
            Object owner = plo.getMethod("get").invoke(null);
            field(plo, "startedCounter", "mStartedCounter").setInt(owner, 0);
            field(plo, "resumedCounter", "mResumedCounter").setInt(owner, 0);
            field(plo, "pauseSent", "mPauseSent").setBoolean(owner, true);
            field(plo, "stopSent", "mStopSent").setBoolean(owner, true);
            Class<?> registry = cl.loadClass("androidx.lifecycle.LifecycleRegistry");
            Class<?> lifecycleOwner = cl.loadClass("androidx.lifecycle.LifecycleOwner");
            field(plo, "registry", "mRegistry").set(owner, registry.getConstructor(lifecycleOwner).newInstance(owner));
        }
    }

    private static Class<?> load(ClassLoader cl, String name) {
        try {
            return cl.loadClass(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Field field(Class<?> c, String... names) throws NoSuchFieldException {
        for (String n : names) {
            try {
                Field f = c.getDeclaredField(n);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // try the next name (Kotlin vs Java field names across lifecycle versions)
            }
        }
        throw new NoSuchFieldException(c.getName() + "." + String.join("|", names));
    }
}
