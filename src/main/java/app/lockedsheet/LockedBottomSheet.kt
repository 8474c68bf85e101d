package app.lockedsheet

import sheet.BottomLockedSheet

/** The locked-carrier sheet under the name the account closing screen uses. */
class LockedBottomSheet(onClose: Function0<*>) : BottomLockedSheet(onClose) {

    constructor() : this({})
}
