package com.android.kuaipintuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: the tab fragments over a bottom tab bar. ChangeMainFragment switches tab; the mine tab
 * registers through setData and is told to reload when it is shown.
 */
public class MainActivity extends AppCompatActivity {

    /** A tab that reloads when it is shown again. */
    public interface DataChange {
        void setDataChange(int curr);
    }

    private final Fragment[] fragments = {};
    private DataChange dataChange;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ChangeMainFragment(0);
    }

    public void setData(DataChange dataChange) {
        this.dataChange = dataChange;
    }

    public void ChangeMainFragment(int index) {
        if (index == current || index >= fragments.length) {
            return;
        }
        current = index;
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragments[index]).commit();
        if (dataChange != null) {
            dataChange.setDataChange(index);
        }
    }
}
