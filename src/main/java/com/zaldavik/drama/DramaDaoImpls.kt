package com.zaldavik.drama

// The DAO implementations of DramaDatabase that ShortPlayFactory provides: each is built on the database.

class Dao00Impl(@JvmField val database: DramaDatabase)

class Dao01Impl(@JvmField val database: DramaDatabase)

class Dao02Impl(@JvmField val database: DramaDatabase)

class Dao03Impl(@JvmField val database: DramaDatabase)

class Dao04Impl(@JvmField val database: DramaDatabase)

class Dao05Impl(@JvmField val database: DramaDatabase)

class Dao06Impl(@JvmField val database: DramaDatabase)

class Dao07Impl(@JvmField val database: DramaDatabase)

class Dao08Impl(@JvmField val database: DramaDatabase)

class Dao09Impl(@JvmField val database: DramaDatabase)

class Dao10Impl(@JvmField val database: DramaDatabase)

class Dao11Impl(@JvmField val database: DramaDatabase)

class Dao12Impl(@JvmField val database: DramaDatabase)

class Dao13Impl(@JvmField val database: DramaDatabase)

class Dao14Impl(@JvmField val database: DramaDatabase)

class Dao15Impl(@JvmField val database: DramaDatabase)

class Dao16Impl(@JvmField val database: DramaDatabase)

class Dao18Impl(@JvmField val database: DramaDatabase)

class Dao19Impl(@JvmField val database: DramaDatabase)

class Dao20Impl(@JvmField val database: DramaDatabase)

class Dao21Impl(@JvmField val database: DramaDatabase)

class Dao22Impl(@JvmField val database: DramaDatabase)

class Dao23Impl(@JvmField val database: DramaDatabase)

class Dao24Impl(@JvmField val database: DramaDatabase)

class Dao25Impl(@JvmField val database: DramaDatabase)

class Dao26Impl(@JvmField val database: DramaDatabase)

class Dao27Impl(@JvmField val database: DramaDatabase)

class Dao28Impl(@JvmField val database: DramaDatabase)

class Dao29Impl(@JvmField val database: DramaDatabase)

/** The DAO implementation shared by several of the database's DAOs, told apart by [kind]. */
class SharedDaoImpl(@JvmField val database: DramaDatabase, @JvmField val kind: Int)
