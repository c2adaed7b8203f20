/*
 * Contract for components that can be shut down and asked whether they are running.
 */
package app.service.session;

public interface Shutdownable {
    void shutdown();

    boolean isRunning();
}
