package anywheresoftware.b4a.objects;

/** Stand-in for B4A's network library; the app only declares a server socket and never opens it. */
public class SocketWrapper {

    /**
     * Empty in this stub, whereas B4A's ServerSocket can listen for and accept connections.
     */
    public static class ServerSocketWrapper {
    }
}
