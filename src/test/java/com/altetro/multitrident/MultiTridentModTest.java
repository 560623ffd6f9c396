package com.altetro.multitrident;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.loader.Launch;
import org.junit.jupiter.api.*;

class MultiTridentModTest {
    @Test
    void loaderCallsTheEntrypointsOfItsSide() throws Exception {
        // These are simple class names in fabric.mod.json order; the client side runs the main
        // entrypoints before the client ones.
        assertEquals("[MultiTridentMod]", names(Launch.start("server")));
        assertEquals("[MultiTridentMod, ClientInit]", names(Launch.start("client")));
    }

    private static String names(Launch loader) {
        return loader.entrypoints.stream().map(entrypoint -> entrypoint.getClass().getSimpleName()).toList().toString();
    }

    /** Each job of Jobs runs in a fresh server started by the loader stand-in, with the mixin applied. */
    @TestFactory
    Stream<DynamicTest> jobs() {
        // The helpers all take parameters, so keeping the non-synthetic no-parameter methods
        // leaves only the jobs.
        return Arrays.stream(Jobs.class.getDeclaredMethods()).filter(job -> job.getParameterCount() == 0 && !job.isSynthetic())
                .map(job -> DynamicTest.dynamicTest(job.getName(), () -> {
                    try {
                        // Only the name of job is used, to look up the copy of Jobs defined by the
                        // new loader.
                        Method inLoader = Launch.start("server").loadClass(Jobs.class.getName()).getDeclaredMethod(job.getName());
                        // This is needed because the jobs are package-private, and the loader's
                        // Jobs sits in a different runtime package despite having the same package
                        // name.
                        inLoader.setAccessible(true);
                        inLoader.invoke(null);
                    } catch (InvocationTargetException e) {
                        // Rethrows the job's own assertion failure instead of the reflective
                        // wrapper.
                        throw e.getCause();
                    }
                }));
    }
}
