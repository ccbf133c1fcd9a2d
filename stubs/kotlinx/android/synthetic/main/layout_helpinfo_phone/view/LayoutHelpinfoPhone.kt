// Stand-in for Kotlin Android Extensions' synthetic view properties
// (kotlinx.android.synthetic.main.layout_helpinfo_phone.view): the views of layout
// layout_helpinfo_phone, looked up by id on the view that holds them.
package kotlinx.android.synthetic.main.layout_helpinfo_phone.view

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selmelia.tmplus.R

val View.rc_helpMsg: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rc_helpMsg)!!

val View.et_not_input_message: EditText
    get() = findViewById<EditText>(R.id.et_not_input_message)!!

val View.tv_send: View
    get() = findViewById<View>(R.id.tv_send)!!

val View.iv_close: View
    get() = findViewById<View>(R.id.iv_close)!!

val View.ll_input: View
    get() = findViewById<View>(R.id.ll_input)!!
