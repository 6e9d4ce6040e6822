package scope

/**
 * The receiver under which a dialog's raw content is rendered.
 */
interface DialogContentScope
