// Stand-in for TakePhoto's InvokeListener (com.jph.takephoto.permission), which no registry here serves:
// asked before a TakePhoto call that needs a permission.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
