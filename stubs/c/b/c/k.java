package c.b.c;

import androidx.appcompat.app.AppCompatActivity;

/** Shim: the minified name of androidx.appcompat.app.AppCompatActivity. */
public class k extends AppCompatActivity {
}
