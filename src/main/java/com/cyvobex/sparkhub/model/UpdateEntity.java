package com.cyvobex.sparkhub.model;

/**
 * One component of CommonConfigModel (an app-update notice). Nothing reads its fields; the update
 * check reads config.AppUpdateData instead.
 */
public class UpdateEntity {
}
