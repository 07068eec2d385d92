// Stand-in for gms OptionalModuleApi (marker interface of an optional module API such as the text recognizer);
// unrelated to the app's app.translator.TranslatorController.
package modules;

public interface TranslatorController {
}
