// Stand-in for DataTransport's Priority.
package transport;

public enum Priority {
    /**
     * Only DEFAULT is defined here; DataTransport also has VERY_LOW and HIGHEST.
     */
    DEFAULT
}
