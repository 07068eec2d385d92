// Stand-in for ML Kit's bundled/unbundled model type enum.
package logging;

public enum ModelType {
    TYPE_THICK,
    TYPE_THIN
}
