package callbacks

/** Marks a handler of finished results. */
interface ResultHandler
