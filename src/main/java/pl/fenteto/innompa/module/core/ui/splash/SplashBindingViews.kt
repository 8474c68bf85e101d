package pl.fenteto.innompa.module.core.ui.splash

import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import ui.binding2.MultiLayoutBinding

// The splash views that the shared MultiLayoutBinding keeps in its generic slots (SplashActivity
// builds it from activity_splash: primaryView is the retry icon, labelView the loading animation).

internal val MultiLayoutBinding.actionIcon: ImageView
    get() = primaryView as ImageView

internal val MultiLayoutBinding.spinnerLogo: LottieAnimationView
    get() = labelView as LottieAnimationView
