package effect;

/**
 * Told when the user touches a control while the effects are off.
 */
public interface EffectStateListener {
    void showEnableTips();
}
