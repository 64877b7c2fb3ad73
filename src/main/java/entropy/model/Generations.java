/*
 * Mobile network generations 0G to 6G. Each one carries the number in its digit and prints as that
 * digit plus G, so G4 prints "4G". BasicNetworkService.getGeneration returns only G0, G2, G3 or
 * G4.
 */
package entropy.model;

public enum Generations {
    G0(0) {
        @Override
        public String toString() {
            return "0G";
        }
    },
    G1(1) {
        @Override
        public String toString() {
            return "1G";
        }
    },
    G2(2) {
        @Override
        public String toString() {
            return "2G";
        }
    },
    G3(3) {
        @Override
        public String toString() {
            return "3G";
        }
    },
    G4(4) {
        @Override
        public String toString() {
            return "4G";
        }
    },
    G5(5) {
        @Override
        public String toString() {
            return "5G";
        }
    },
    G6(6) {
        @Override
        public String toString() {
            return "6G";
        }
    };

    /**
     * Because toString differs from name(), valueOf("4G") throws IllegalArgumentException; parse
     * by the name instead, such as "G4".
     */
    private final int generation;

    Generations(int generation) {
        this.generation = generation;
    }

    public int getGeneration() {
        return generation;
    }
}
