package landaZo.core.sample.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import landaZo.core.R

class SampleMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.landazo_core_sample_activity_main)
        // Runs after setContentView, so the inflated layout exists before any fragment setup.
        initFirstFragment()
    }

    private fun initFirstFragment() {
        supportFragmentManager.beginTransaction()
    }
}
