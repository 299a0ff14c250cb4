package kmw.quiz.KMC;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
