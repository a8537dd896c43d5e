/*
 * Contract for building an Android preview View of an area within a program.
 */
package com.obvarix.app.lingxinled.bean.zone;

import android.content.Context;
import android.view.View;

import com.obvarix.app.lingxinled.bean.ProgramModel;

public interface Previewable {
    View getPreView(Context context, ProgramModel pm);
}
