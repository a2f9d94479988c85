model tank
