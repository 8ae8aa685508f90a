// Stand-in for the app framework's entry point: one environment for the process.
package cn.brivovia.genericframework.basic;

public final class FrameworkFacade {
    private static final FrameworkFacade INSTANCE = new FrameworkFacade();

    private final Environment environment = new Environment();

    private FrameworkFacade() {
    }

    public static FrameworkFacade getInstance() {
        return INSTANCE;
    }

    public Environment getEnvironment() {
        return environment;
    }
}
