package com.fenvovel.scout.module.common.gcm;

import b.g.d.c_2;

public class GcmRegisterService extends c_2 {
}
