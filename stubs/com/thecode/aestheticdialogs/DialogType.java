// Stand-in for the AestheticDialogs library, which no registry here serves: only what the skin
// screens call, written from their calls.
package com.thecode.aestheticdialogs;

public enum DialogType {
    SUCCESS
}
