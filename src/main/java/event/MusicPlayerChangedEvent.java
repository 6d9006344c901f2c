package event;

/** Another music player app is now the one that plays (AppSettings.getCurrentPackage). */
public class MusicPlayerChangedEvent {
}
