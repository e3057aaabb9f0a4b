/*
 * Maps a PrinterModel to the printer class for its protocol and returns it as PrinterCommands,
 * building a new instance on each call.
 */
package printer;

public class PrinterFactory {
    public static PrinterCommands createPrinter(PrinterModel model) {
        switch (model) {
            case StarPRNTL:
                // StarPRNTL gets ByteCommandPrinter, not StarPrntPrinter.
                return new ByteCommandPrinter();

            case StarLine:
                return new StarLinePrinter();

            case StarGraphic:
                return new StarGraphicPrinter();

            case EscPos:
                return new EscPosPrinter();

            case EscPosMobile:
                return new EscPosMobilePrinter();

            case StarDotImpact:
                return new StarDotImpactPrinter();

            // None and any model without its own case fall through to StarPrntPrinter; a null
            // model throws NullPointerException at the switch.
            case StarPRNT:
            default: {
                return new StarPrntPrinter();
            }
        }
    }

    public enum ProtocolFlavor {
        None,
        Star,
        SK,
    }

    public enum PrinterModel {
        None,
        StarPRNT,
        StarPRNTL,
        StarLine,
        StarGraphic,
        EscPos,
        EscPosMobile,
        StarDotImpact,
    }

    public enum PeripheralType {
        None,
        POP1,
        DS9208,
    }

    public enum CardReaderType {
        None,
        MCS10,
        FVP10,
    }

    public enum DisplayType {
        None,
        SCD222,
    }
}
