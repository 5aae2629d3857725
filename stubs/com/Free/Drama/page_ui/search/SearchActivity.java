// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree
// com/Free/Drama/page_ui/search/SearchActivity (the pages helper's), which the home search button
// opens; here an empty screen.
package com.Free.Drama.page_ui.search;

import androidx.appcompat.app.AppCompatActivity;

public class SearchActivity extends AppCompatActivity {
}
