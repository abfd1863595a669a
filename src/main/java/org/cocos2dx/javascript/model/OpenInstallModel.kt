package org.cocos2dx.javascript.model

/**
 * The OpenInstall install data, parsed by Gson.
 */
class OpenInstallModel {
    var from_uid: String? = null
}
