/*
 * Runnable singleton that runs AppInitializer's static initialize method each time it runs.
 */
package app.startup;

public final class StartupTask implements Runnable {
    public static final StartupTask INSTANCE = new StartupTask();

    @Override
    public final void run() {
        AppInitializer initializer = AppInitializer.INSTANCE;
        AppInitializer.initialize();
    }
}
