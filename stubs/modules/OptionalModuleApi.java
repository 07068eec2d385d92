// Stand-in for gms OptionalModuleApi (marker interface of an optional module API such as the text recognizer).
package modules;

public interface OptionalModuleApi {
}
