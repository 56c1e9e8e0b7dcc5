/*
 * View model with no members of its own beyond what BaseViewModel supplies.
 */
package com.wy.gxyibaoapplication.compose_ui.page.dzpz.authorization

import app.elromex.AuthorizationRepository as DzpzRepository
import viewmodel.BaseViewModel

class AuthorizationViewModel(repository: DzpzRepository) : BaseViewModel() {
}
