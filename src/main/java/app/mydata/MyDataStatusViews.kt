package app.mydata

import android.widget.ImageView
import android.widget.TextView
import databinding.ActivityMyDataBinding
import pl.fenteto.innompa.m2go.R

/** Text of the confirmation block of the my-data screen ("Your data has been confirmed"). */
val ActivityMyDataBinding.statusText: TextView
    get() = myDataLlConfirmed.findViewById(R.id.my_data_tv_status)

/** Icon of the confirmation block of the my-data screen. */
val ActivityMyDataBinding.statusImage: ImageView
    get() = myDataLlConfirmed.findViewById(R.id.my_data_iv_status)
