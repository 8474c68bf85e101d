/*
 * Kotlin function of one Boolean that starts the stories activity from the MenuNavigator's
 * context, passing the Boolean into StoriesCicoActivityArgs.
 */
package app.di2;

import app.base2.ActivityIntentSource.ActivityStarter;
import app.stories.cico.StoriesCicoActivityArgs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostToggleEvent extends Lambda implements Function1 {

    public final ScreenDependencies navConfigurator;

    public PostToggleEvent(ScreenDependencies navConfigurator) {
        super(1);
        this.navConfigurator = navConfigurator;
    }

    @Override
    public final Object invoke(Object block) {
        // The argument is unboxed here, so a null or non-Boolean argument throws before any
        // activity starts.
        ActivityStarter.start(new StoriesCicoActivityArgs(67108864, ((Boolean) block).booleanValue()), navConfigurator.menuNavigator.getContext());
        return Unit.INSTANCE;
    }
}
