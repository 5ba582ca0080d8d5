package com.garrolin.apphub.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Not built yet. */
public class CollectionsRepoActivity extends AppCompatActivity {
}
