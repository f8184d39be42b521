package com.tg.dsp.model.model;

import com.tg.dsp.model.BaseDataStringModel;

/**
 * Upload reply: data is the JSON of the stored files.
 */
public class UploadPictureResultModel extends BaseDataStringModel {
}
