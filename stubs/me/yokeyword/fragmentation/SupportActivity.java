// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation is not served): the
// screens that host SupportFragments extend it; they use only AppCompatActivity's own members.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}
